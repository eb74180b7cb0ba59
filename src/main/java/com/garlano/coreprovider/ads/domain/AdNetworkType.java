/*
 * Ad networks that a load result can name as its source.
 */
package com.garlano.coreprovider.ads.domain;

public enum AdNetworkType {
    ADMOB,
    HUAWEI,
    CLOUDX
}
