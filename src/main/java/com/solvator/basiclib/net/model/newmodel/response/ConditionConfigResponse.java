/*
 * Describes condition settings: the outer object holds metadata and a list of ConfigsBean entries,
 * each of which may carry a list of OptionsBean choices. Only the two nested classes implement
 * Parcelable, so a ConfigsBean or OptionsBean can pass through an Android Parcel while the outer
 * object cannot. Each Parcelable writes and reads its fields in one fixed sequence, and
 * ConfigsBean hands its option list to OptionsBean's own writer and CREATOR. Several names repeat
 * across the two levels with different Java types, so values cannot be copied between them
 * directly.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The outer level stores type as an int, defaultX as a String and options as plain strings, while
 * ConfigsBean stores type as a String, defaultX as a double and options as OptionsBean objects.
 */
public class ConditionConfigResponse {
    private boolean cN;
    private int version;
    private String key;
    private double defaultMin;
    private double defaultMax;
    private List<String> options;
    private int type;
    private String buriedPointName;
    private String name;
    /**
     * Null until set; each ConfigsBean in it carries its own options, bounds and flags.
     */
    private List<ConfigsBean> configs;
    private String description;
    /**
     * Kept as text here, whereas ConfigsBean holds defaultX as a double, so moving a value down
     * needs a parse that throws on non-numeric text.
     */
    private String defaultX;
    private String unit;
    private int itemType;
    private String nameLabel;

    public boolean isCN() {
        return cN;
    }

    public void setCN(boolean cN) {
        this.cN = cN;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public double getDefaultMin() {
        return defaultMin;
    }

    public void setDefaultMin(double defaultMin) {
        this.defaultMin = defaultMin;
    }

    public double getDefaultMax() {
        return defaultMax;
    }

    public void setDefaultMax(double defaultMax) {
        this.defaultMax = defaultMax;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBuriedPointName() {
        return buriedPointName;
    }

    public void setBuriedPointName(String buriedPointName) {
        this.buriedPointName = buriedPointName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ConfigsBean> getConfigs() {
        return configs;
    }

    public void setConfigs(List<ConfigsBean> configs) {
        this.configs = configs;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(String defaultX) {
        this.defaultX = defaultX;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getNameLabel() {
        return nameLabel;
    }

    public void setNameLabel(String nameLabel) {
        this.nameLabel = nameLabel;
    }

    /**
     * One configurable item with bounds, a step, display text, options and seven boolean flags; it
     * can travel through a Parcel because writeToParcel and the Parcel constructor between them
     * handle every one of its 23 fields.
     */
    public static class ConfigsBean implements Parcelable {
        private String key;
        private double defaultMin;
        private double defaultMax;
        /**
         * Starts as an empty ArrayList so a bean built with the no-arg constructor returns a
         * non-null list, but setOptions(null) or the Parcel constructor can still leave it null,
         * since createTypedArrayList returns null when the writer recorded a null list.
         */
        private List<OptionsBean> options = new java.util.ArrayList<>();
        private String type;
        private String buriedPointName;
        private String name;
        private double defaultX;
        private String unit;
        /**
         * min, max and step are stored as given; nothing here checks that min is at most max or
         * that step is positive.
         */
        private double min;
        private double max;
        private double step;
        private String nameLabel;
        private String format;
        private String description;
        private int itemType;
        private boolean render;
        private boolean visible;
        private boolean advanced;
        private boolean oneWay;
        private boolean plusFlag;
        private boolean reverse;
        private boolean itemChange;

        /**
         * Leaves every field at its Java default except options, which the field initializer has
         * already set to an empty list.
         */
        public ConfigsBean() {
        }

        /**
         * Reads fields in exactly the sequence writeToParcel writes them; a Parcel holds no field
         * names, so swapping or inserting one read without the matching write shifts every later
         * value onto the wrong field.
         */
        protected ConfigsBean(Parcel in) {
            key = in.readString();
            defaultMin = in.readDouble();
            defaultMax = in.readDouble();
            // Rebuilds each option through OptionsBean.CREATOR; for a list written with two
            // options this reads the count 2, then name, value and checked byte for the first,
            // then the same three for the second.
            options = in.createTypedArrayList(OptionsBean.CREATOR);
            type = in.readString();
            buriedPointName = in.readString();
            name = in.readString();
            defaultX = in.readDouble();
            unit = in.readString();
            min = in.readDouble();
            max = in.readDouble();
            step = in.readDouble();
            nameLabel = in.readString();
            format = in.readString();
            description = in.readString();
            itemType = in.readInt();
            // Booleans travel as single bytes: the writer emits 1 or 0, and any nonzero byte reads
            // back as true.
            render = in.readByte() != 0;
            visible = in.readByte() != 0;
            advanced = in.readByte() != 0;
            oneWay = in.readByte() != 0;
            plusFlag = in.readByte() != 0;
            reverse = in.readByte() != 0;
            itemChange = in.readByte() != 0;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public double getDefaultMin() {
            return defaultMin;
        }

        public void setDefaultMin(double defaultMin) {
            this.defaultMin = defaultMin;
        }

        public double getDefaultMax() {
            return defaultMax;
        }

        public void setDefaultMax(double defaultMax) {
            this.defaultMax = defaultMax;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBuriedPointName() {
            return buriedPointName;
        }

        public void setBuriedPointName(String buriedPointName) {
            this.buriedPointName = buriedPointName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getDefaultX() {
            return defaultX;
        }

        public void setDefaultX(double defaultX) {
            this.defaultX = defaultX;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public double getStep() {
            return step;
        }

        public void setStep(double step) {
            this.step = step;
        }

        public String getNameLabel() {
            return nameLabel;
        }

        public void setNameLabel(String nameLabel) {
            this.nameLabel = nameLabel;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public boolean isRender() {
            return render;
        }

        public void setRender(boolean render) {
            this.render = render;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public boolean isAdvanced() {
            return advanced;
        }

        public void setAdvanced(boolean advanced) {
            this.advanced = advanced;
        }

        public boolean isOneWay() {
            return oneWay;
        }

        public void setOneWay(boolean oneWay) {
            this.oneWay = oneWay;
        }

        public boolean isPlusFlag() {
            return plusFlag;
        }

        public void setPlusFlag(boolean plusFlag) {
            this.plusFlag = plusFlag;
        }

        public boolean isReverse() {
            return reverse;
        }

        public void setReverse(boolean reverse) {
            this.reverse = reverse;
        }

        public boolean isItemChange() {
            return itemChange;
        }

        public void setItemChange(boolean itemChange) {
            this.itemChange = itemChange;
        }

        /**
         * One selectable choice: a display name, a string value and whether it is checked.
         */
        public static class OptionsBean implements Parcelable {
            private String name;
            private String value;
            private boolean checked;

            public OptionsBean() {
            }

            /**
             * Read order name, value, checked must match OptionsBean.writeToParcel, or the fields
             * receive each other's data.
             */
            protected OptionsBean(Parcel in) {
                name = in.readString();
                value = in.readString();
                checked = in.readByte() != 0;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(value);
                // Written as byte 1 or 0, matching the readByte() != 0 test in the Parcel
                // constructor.
                dest.writeByte((byte) (checked ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android reads this static field to rebuild OptionsBean instances, and
             * createTypedArrayList in ConfigsBean's Parcel constructor relies on it for every
             * element.
             */
            public static final Creator<OptionsBean> CREATOR = new Creator<OptionsBean>() {
                @Override
                public OptionsBean createFromParcel(Parcel in) {
                    return new OptionsBean(in);
                }

                @Override
                public OptionsBean[] newArray(int size) {
                    return new OptionsBean[size];
                }
            };
        }

        /**
         * Writes all 23 fields in a fixed order that the Parcel constructor replays; a field added
         * to the class must be written and read at the same position in both, or the receiving
         * side silently drops it or misreads every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeDouble(defaultMin);
            dest.writeDouble(defaultMax);
            // writeTypedList records the element count, or -1 for a null list, then calls each
            // OptionsBean's writeToParcel in list order.
            dest.writeTypedList(options);
            dest.writeString(type);
            dest.writeString(buriedPointName);
            dest.writeString(name);
            dest.writeDouble(defaultX);
            dest.writeString(unit);
            dest.writeDouble(min);
            dest.writeDouble(max);
            dest.writeDouble(step);
            dest.writeString(nameLabel);
            dest.writeString(format);
            dest.writeString(description);
            dest.writeInt(itemType);
            // The seven flags end the record in the order render, visible, advanced, oneWay,
            // plusFlag, reverse, itemChange, each as one byte.
            dest.writeByte((byte) (render ? 1 : 0));
            dest.writeByte((byte) (visible ? 1 : 0));
            dest.writeByte((byte) (advanced ? 1 : 0));
            dest.writeByte((byte) (oneWay ? 1 : 0));
            dest.writeByte((byte) (plusFlag ? 1 : 0));
            dest.writeByte((byte) (reverse ? 1 : 0));
            dest.writeByte((byte) (itemChange ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // Returns 0 because the flattened data holds no file descriptors.
            return 0;
        }

        /**
         * Android reads this static field to rebuild ConfigsBean from a Parcel; createFromParcel
         * hands the Parcel to the protected constructor.
         */
        public static final Creator<ConfigsBean> CREATOR = new Creator<ConfigsBean>() {
            @Override
            public ConfigsBean createFromParcel(Parcel in) {
                return new ConfigsBean(in);
            }

            @Override
            public ConfigsBean[] newArray(int size) {
                return new ConfigsBean[size];
            }
        };
    }
}
