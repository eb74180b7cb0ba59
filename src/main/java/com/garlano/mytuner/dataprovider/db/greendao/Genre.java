/*
 * Holds a genre's name, slug and description as public fields.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

public final class Genre implements Serializable {

    public Long id;
    public String name;
    public String slug;
    public String description;

    public Genre() {
    }
}
