package com.garlano.mytunerlib.model3;

public abstract class Entity2 {
}
