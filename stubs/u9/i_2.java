// Stand-in for Firebase's ComponentRegistrarProcessor (u9.i_2): turns a registrar into the components to register.
package u9;

import com.google.firebase.components.ComponentRegistrar;
import java.util.List;

public interface i_2 {
	List<c_2> a(ComponentRegistrar registrar);
}
