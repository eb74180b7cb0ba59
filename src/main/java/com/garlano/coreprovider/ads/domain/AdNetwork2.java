/*
 * Three ad networks a request can be tagged with; the CloudX listener uses CLOUDX.
 */
package com.garlano.coreprovider.ads.domain;

public enum AdNetwork2 {
    ADMOB,
    HUAWEI,
    CLOUDX
}
