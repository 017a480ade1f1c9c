// Stand-in for Firebase's ComponentContainer (u9.d_2), handed to component factories.
package u9;

public interface d_2 {
}
