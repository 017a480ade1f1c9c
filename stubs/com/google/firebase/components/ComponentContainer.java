// Stand-in for Firebase's ComponentContainer, handed to component factories.
package com.google.firebase.components;

public interface ComponentContainer {
}
