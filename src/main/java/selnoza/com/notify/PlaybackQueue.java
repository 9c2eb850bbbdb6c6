/*
 * Holds media entries as parallel lists that share one index per entry, newest first, plus the
 * last three ids added. addEntry inserts at index 0 of every list, and pruneStaleEntries drops
 * entries whose id is not among those three. The getters return the live lists.
 */
package selnoza.com.notify;

import java.util.ArrayList;
import java.util.Locale;

public class PlaybackQueue {
    ArrayList ids;
    public static int AUDIO_TYPE =1;
    public static int VIDEO_TYPE =0;
    String currentUrl="";

    String previousUrl="";
    String olderUrl="";

    ArrayList extensions;
    ArrayList statuses;
    ArrayList titles;
    ArrayList types;
    ArrayList labels;
    ArrayList keys;

    public PlaybackQueue() {
        ids = new ArrayList();
        extensions = new ArrayList();
        statuses = new ArrayList();
        titles = new ArrayList();
        types = new ArrayList();
        labels = new ArrayList();
        keys = new ArrayList();
    }

    // Drops every entry whose id is not one of the last three pushed ids
    public void  pruneStaleEntries(){
        // After clear, previousUrl is null, so nothing is pruned until two ids have been pushed.
        if(previousUrl==null || ids == null || currentUrl == null)
            return;
        for (int i = 0; i < ids.size(); i++) {
            if(((String) ids.get(i)).equals(currentUrl) || ((String) ids.get(i)).equals(previousUrl) || ((String) ids.get(i)).equals(olderUrl) )
                continue;

            // Removing the same index from every list keeps them aligned; i-- re-checks the entry
            // that shifted into slot i.
            keys.remove(i);
            titles.remove(i);
            extensions.remove(i);
            types.remove(i);
            statuses.remove(i);
            labels.remove(i);
            ids.remove(i);
            i--;

        }
    }

    /**
     * Three-slot id history: current → previous → older. After clear, the first push fills only
     * current and the second shifts it to previous. From the third push on, the oldest id is lost.
     */
    public void  pushUrl(String id){
        if(currentUrl == null)
            currentUrl= id;
        else if(previousUrl == null){
            previousUrl = currentUrl;
            currentUrl= id;
        }
        else {
            olderUrl = previousUrl;
            previousUrl = currentUrl;
            currentUrl= id;
        }
    }

    public void addEntry(String key, String title, String extension,
                         int type, String id) {
        // A key already present is ignored entirely, history included.
        if (!this.keys.contains(key)) {
            this.keys.add(0, key);
            this.titles.add(0, title);
            this.extensions.add(0, extension);
            this.types.add(0, type);
            this.statuses.add(0, "Loading..");

            // substring(1) drops the first character, so ".mp4" with VIDEO_TYPE gives
            // "MP4(Video)". Any other type is labelled Audio, and an empty extension throws.
            if (type == VIDEO_TYPE)
                this.labels.add(0, (extension.substring(1).toUpperCase(Locale.US) + "(Video)"));
            else
                this.labels.add(0, (extension.substring(1).toUpperCase(Locale.US) + "(Audio)"));

            this.ids.add(0, id);
            pushUrl(id);
        }
    }

    public void clear() {
        olderUrl=null;
        previousUrl=null;
        currentUrl=null;
        keys.clear();
        titles.clear();
        extensions.clear();
        types.clear();
        statuses.clear();
        labels.clear();
        ids.clear();
    }

    public ArrayList getTitles() {
        return titles;
    }

    public ArrayList getKeys() {
        return keys;
    }


    public ArrayList getIds() {
        return ids;
    }

    public ArrayList getExtensions() {
        return extensions;
    }

    public ArrayList getStatuses() {
        return statuses;
    }

    public ArrayList getLabels() {
        return labels;
    }

    public ArrayList getTypes() {
        return types;
    }

    /**
     * All lists share one length, so the key count is the entry count.
     */
    public int getCount() {
        return keys.size();
    }



}
