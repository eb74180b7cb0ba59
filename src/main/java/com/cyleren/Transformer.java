/*
 * Single-method contract mapping one untyped object to another, with no typing.
 */
package com.cyleren;

public interface Transformer {
	Object transform(Object obj);
}
