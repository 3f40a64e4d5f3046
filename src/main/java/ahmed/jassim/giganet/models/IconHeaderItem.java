/*
 * A Leanback row header that carries an icon URL in addition to the id and name it passes to
 * HeaderItem, read back through getUrlIcon.
 */
package ahmed.jassim.giganet.models;

import androidx.leanback.widget.HeaderItem;

public class IconHeaderItem extends HeaderItem {
    private String mUrlIcon;

    public IconHeaderItem(long id, String name, String mUrlIcon) {
        super(id, name);
        this.mUrlIcon = mUrlIcon;
    }

    public final String getUrlIcon() {
        return mUrlIcon;
    }


}
