package com.obrazo.sdk.networking.beans.request;

/**
 * One file transfer measurement of the speed test: the file size in KiB and, for the download and
 * the upload, whether it completed, how long it took and when its first byte moved (all in ms).
 */
public class FileTransferMetric {
    public long fileSize;
    public boolean fileDownLoaded;
    public long downLoadFileTime;
    public long downloadFirstByteTime;
    public boolean fileUpLoaded;
    public long upLoadFileTime;
    public long uploadFirstByteTime;

    public void isFileDownLoaded(boolean downloaded) {
        this.fileDownLoaded = downloaded;
    }

    public void downLoadFileTime(long millis) {
        this.downLoadFileTime = millis;
    }

    public void downloadFirstByteTime(long millis) {
        this.downloadFirstByteTime = millis;
    }

    public void isFileUpLoaded(boolean uploaded) {
        this.fileUpLoaded = uploaded;
    }

    public void upLoadFileTime(long millis) {
        this.upLoadFileTime = millis;
    }

    public void uploadFirstByteTime(long millis) {
        this.uploadFirstByteTime = millis;
    }
}
