// Stand-in for the Firebase encoders' FieldDescriptor: a name and its properties keyed by annotation class.
package com.google.firebase.encoders;

import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
