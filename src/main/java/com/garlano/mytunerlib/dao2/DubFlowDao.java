/*
 * Declares two observe methods and a continuation-taking fetchAll method.
 */
package com.garlano.mytunerlib.dao2;

import kotlinx.coroutines.flow.m;

public interface DubFlowDao {
    m observeAll();

    m observeById(long id);

    Object fetchAll(kotlin.coroutines.f continuation);
}
