// Stand-in for the minified name com.bumptech.glide.load.model.t: what loads a model of type Model
// as data of type Data for Glide (a model loader); the code only builds and hands loaders on.
package com.bumptech.glide.load.model;

public interface t<Model, Data> {
}
