/*
 * A mutable holder for four color ints. It can be filled all at once through the four-argument
 * constructor, or one field at a time through the setters.
 */
package ahmed.jassim.giganet.models;

public class PaletteColors{
    private int toolbarBackgroundColor;
    private int statusBarColor;
    private int textColor;
    private int titleColor;

    public PaletteColors(int toolbarBackgroundColor, int statusBarColor, int textColor, int titleColor) {
        this.toolbarBackgroundColor = toolbarBackgroundColor;
        this.statusBarColor = statusBarColor;
        this.textColor = textColor;
        this.titleColor = titleColor;
    }

    /**
     * Leaves all four colors at 0, so any color a caller reads must have been set first. The
     * getters cannot tell an unset color from one explicitly set to 0.
     */
    public PaletteColors() {
    }


    public int getToolbarBackgroundColor() { return toolbarBackgroundColor; }

    public void setToolbarBackgroundColor(int toolbarBackgroundColor) { this.toolbarBackgroundColor = toolbarBackgroundColor;
    }

    public int getStatusBarColor() { return statusBarColor;
    }

    public void setStatusBarColor(int statusBarColor) { this.statusBarColor = statusBarColor;
    }

    public int getTextColor() { return textColor;
    }

    public void setTextColor(int textColor) { this.textColor = textColor; }

    public int getTitleColor() { return titleColor;
    }

    public void setTitleColor(int titleColor) { this.titleColor = titleColor; }
}
