package com.cyleren;

/**
 * A part of the SDK that util.h stands for; its callers reach it by this type alone.
 */
public interface va {
}
