// Stand-in for the minified name com.bumptech.glide.load.model.z: the registry factory a model loader
// factory builds its loader with; a(model class, data class) the loader registered for the pair.
package com.bumptech.glide.load.model;

public interface z {
    <Model, Data> t<Model, Data> a(Class<Model> modelClass, Class<Data> dataClass);
}
