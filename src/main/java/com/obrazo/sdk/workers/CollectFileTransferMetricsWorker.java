package com.obrazo.sdk.workers;

/**
 * The file transfer metrics worker, with the members its transfer tasks read: `o` the transfer
 * server's base URL (`/uploadFile`, `/downloadFile/` + `n` are joined to it), `n` the server's
 * file name and `m` the local file's path, written by the download and sent by the upload.
 */
public class CollectFileTransferMetricsWorker extends BaseMetricsWorker {
    public String m;
    public String n;
    public String o;
}
