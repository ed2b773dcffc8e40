// Stand-in for q.rorbin.verticaltablayout.widget.ITabView (VerticalTabLayout, not served): the tab look holders.
package q.rorbin.verticaltablayout.widget;

public interface ITabView {
    /** Text of a tab: content, size in px, colors and typeface styles for the selected and normal state. */
    class TabTitle {
        public final String content;
        public final int textSize;
        public final int colorSelected;
        public final int colorNormal;
        public final int typefaceSelected;
        public final int typefaceNormal;

        private TabTitle(Builder builder) {
            content = builder.content;
            textSize = builder.textSize;
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
            typefaceSelected = builder.typefaceSelected;
            typefaceNormal = builder.typefaceNormal;
        }

        public static class Builder {
            private String content = "";
            private int textSize = 16;
            private int colorSelected = 0xFFFF4081;
            private int colorNormal = 0xFF757575;
            private int typefaceSelected;
            private int typefaceNormal;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextSize(int textSize) {
                this.textSize = textSize;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public Builder setTextTypeface(int typefaceSelected, int typefaceNormal) {
                this.typefaceSelected = typefaceSelected;
                this.typefaceNormal = typefaceNormal;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /** Icon of a tab (none is used here). */
    class TabIcon {
    }

    /** Badge of a tab (none is used here). */
    class TabBadge {
    }
}
