/*
 * Wraps a greenDAO top-chart row as a playable item with one stream URL, and provides static load,
 * delete and insert-or-replace calls on the GDAOTop DAO. A new item starts from the public
 * constructor with an empty row that the setters fill before insertOrReplace stores it; get wraps
 * a row loaded by row id. getImageURL rewrites any size token in the stored image URL to the
 * requested square size. The playback hooks report no file descriptor, no pausing limit, and fixed
 * type values.
 */
package com.garlano.mytuner.dataprovider.db.objects;

import android.content.Context;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOTop;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Music extends Playable {

    private final GDAOTop mDbTop;

    /**
     * Matches tokens such as "300x300b"; the format repeats its one argument, so a size of 400
     * produces "400x400b".
     */
    private static final String SIZE_REGEX = "\\d+x\\d+b";
    private static final String SIZE_TARGET_FORMAT = "%1$dx%1$db";

    //----INIT----//

    private Music(GDAOTop top) {
        mDbTop = top;
    }

    public Music(){
        mDbTop = new GDAOTop();
    }

    public String getCountryCode() {
        return mDbTop.getCountry_code();
    }

    public void setCountryCode(String countryCode) {
        mDbTop.setCountry_code(countryCode);
    }

    public Long getId() {
        return mDbTop.getId();
    }

    public void setId(Long id) {
        mDbTop.setId(id);
    }

    public String getName() {
        return mDbTop.getName();
    }

    public void setName(String name) {
        mDbTop.setName(name);
    }

    public String getArtist() {
        return mDbTop.getArtist();
    }

    public void setArtist(String artist) {
        mDbTop.setArtist(artist);
    }

    public String getStreamUrl() {
        return mDbTop.getStream_url();
    }

    public void setStreamUrl(String streamUrl) {
        mDbTop.setStream_url(streamUrl);
    }

    public String getImage() {
        // Returns null when the row has no image URL.
        if(mDbTop != null){
            return mDbTop.getImage_url();
        }
        return null;
    }

    public void setImageUrl(String imageUrl) {
        mDbTop.setImage_url(imageUrl);
    }

    @Override
    public List<StreamWrapper> getUrls() {
        // Always holds exactly one entry, built from the row's stream URL even when that URL is
        // null.
        List<StreamWrapper> res = new ArrayList<>();

        URLWrapper urlWrapper = new URLWrapper(mDbTop.getStream_url());

        res.add(new StreamWrapper(urlWrapper));

        return res;
    }

    @Override
    public boolean isPausable() {
        return true;
    }

    //---------------------------------------------------------------//
    // BaseEntityItem
    //---------------------------------------------------------------//

    @Override
    public long getObjectId() {
        // getId returns a Long, so unboxing throws NullPointerException while the id is still
        // unset, for example on a fresh new Music().
        return getId();
    }

    @Override
    public CharSequence getTitle(Context context) {
        return getName();
    }

    @Override
    public long getRank() {
        return 0;
    }

    @Override
    public CharSequence getSubTitle(Context context) {
        return getArtist();
    }

    @Override
    public String getImageURL(boolean small) {
        // The default size is 400, so the call becomes getImageURL(small, 400); the small flag has
        // no effect.
        return getImageURL(small, 400);
    }

    @Override
    public String getImageURL(boolean small, int size) {
        String image = this.getImage();
        // Locale.US keeps the digits ASCII, so the replacement still matches the "NxNb" form on
        // every device locale.
        String targetSize = String.format(Locale.US, Music.SIZE_TARGET_FORMAT, size);

        // Dejamos la imagen usando la resolución correspondiente
        if (image != null) {
            // Replaces every match. For example, ".../300x300b.jpg" with size 100 becomes
            // ".../100x100b.jpg"; a URL without a token is returned unchanged.
            image = image.replaceAll(Music.SIZE_REGEX, targetSize);
        } else {
            // A missing image becomes an empty string, never null.
            image = "";
        }

        return image;
    }

    @Override
    public String getSearchString() {
        // A null name or artist shows up as the text "null" in the search string.
        return String.format("%s %s", getName(), getArtist());
    }

    @Override
    public String toString(){
        // A null context is passed on, which these getters ignore; a null name or artist makes the
        // toString() calls throw.
        return getClass().getSimpleName() + " - " + getObjectId() + " ("+ getTitle(null).toString() +" - "+
                getSubTitle(null).toString() +")";
    }
    //---------------------------------------------------------------//
    // Operations for Music
    //---------------------------------------------------------------//

    public boolean isTheSameMusic(Music music){
        if(music == null){
            return false;
        }
        String artist = this.getArtist();
        String title = this.getName();

        boolean res = false;

        // If this item's artist or title is null the result is false, even when the other item has
        // the same nulls. The comparison is case-sensitive.
        if(artist != null && title != null){
            res = artist.equals(music.getArtist());
            res &= title.equals(music.getName());
        }

        return res;
    }

    //---------------------------------------------------------------//
    // Operations for GDAOTops
    //---------------------------------------------------------------//

    private static List<Music> convertList(List<GDAOTop> daoTops) {
        if (daoTops == null) {
            return null;
        }

        ArrayList<Music> tops = new ArrayList<>();

        for (GDAOTop daoTop : daoTops) {
            if (daoTop != null) {
                tops.add(new Music(daoTop));
            }
        }

        return tops;
    }

    public static Music get(DaoSession daoSession, long topId) {
        // Looks the row up by SQLite row id, not by a query on a column.
        GDAOTop elem = daoSession.getGDAOTopDao().loadByRowId(topId);

        if (elem != null)
            return new Music(elem);
        else
            return null;
    }

    //---------------------------------------------------------------//
    // Operations for GDAOTop
    //---------------------------------------------------------------//

    public static void delete(DaoSession daoSession, long primaryKey) {
        daoSession.getGDAOTopDao().deleteByKey(primaryKey);
    }

    public static void insertOrReplace(DaoSession daoSession, Music music) {
        // Writes the wrapped row, replacing any stored row that has the same key.
        if (music.mDbTop != null) {
            daoSession.getGDAOTopDao().insertOrReplace(music.mDbTop);
        }
    }

    @Override
    public FileDescriptor getFileDescriptor() {
        return null;
    }

    @Override
    public long getFileDescriptorLength() {
        // -1 goes with the null descriptor from getFileDescriptor, since this item plays from its
        // URL.
        return -1;
    }

    @Override
    public long getFileDescriptorOffset() {
        return -1;
    }

    @Override
    public int getPlayerTypeFlags() {
        return 1;
    }

    @Override
    public int getSelectedEntityType() {
        return 2;
    }

    @Override
    public Music getMusic() {
        return this;
    }
}
