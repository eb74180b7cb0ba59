package io.vallelin.persistence.db.entity;

/**
 * A row of the bcn_known table (held by no source file, written from BcnKnownDao_Impl, which
 * reads and writes its columns): a beacon seen, whether it is local and has all three ids, when,
 * and the device's place then (as text).
 */
public class BcnKnownEntity {
    private int id;
    public String uuid;
    public String major;
    public String minor;
    public boolean isLocal;
    public boolean hasThree;
    public long updatedAt;
    public String device_lat;
    public String device_lng;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
