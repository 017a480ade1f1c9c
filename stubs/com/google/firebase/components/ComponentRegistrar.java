// Stand-in for Firebase's ComponentRegistrar: a library's list of components.
package com.google.firebase.components;

import java.util.List;
import u9.c_2;

public interface ComponentRegistrar {
	List<c_2> getComponents();
}
