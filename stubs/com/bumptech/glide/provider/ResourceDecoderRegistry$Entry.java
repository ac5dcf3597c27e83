// Stand-in for Glide's ResourceDecoderRegistry.Entry: a data class and the resource class it decodes to.
package com.bumptech.glide.provider;

public final class ResourceDecoderRegistry$Entry {
    public final Class dataClass;
    public final Class resourceClass;

    public ResourceDecoderRegistry$Entry(Class dataClass, Class resourceClass) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
    }
}
