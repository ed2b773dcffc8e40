package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class ConditionConfigResponse {
    private String version;
    private String key;
    private boolean itemChange;
    private String defaultMin;
    private String defaultMax;
    private List<String> options;
    private int type;
    private double buriedPointName;
    private boolean checked;
    private String name;
    private List<ConfigsBean> configs;
    private String description;
    private String defaultX;
    private boolean reverse;
    private boolean oneWay;
    private String unit;
    private boolean plusFlag;
    private int itemType;
    private String nameLabel;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isItemChange() {
        return itemChange;
    }

    public void setItemChange(boolean itemChange) {
        this.itemChange = itemChange;
    }

    public String getDefaultMin() {
        return defaultMin;
    }

    public void setDefaultMin(String defaultMin) {
        this.defaultMin = defaultMin;
    }

    public String getDefaultMax() {
        return defaultMax;
    }

    public void setDefaultMax(String defaultMax) {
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

    public double getBuriedPointName() {
        return buriedPointName;
    }

    public void setBuriedPointName(double buriedPointName) {
        this.buriedPointName = buriedPointName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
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

    public boolean isReverse() {
        return reverse;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public boolean isOneWay() {
        return oneWay;
    }

    public void setOneWay(boolean oneWay) {
        this.oneWay = oneWay;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isPlusFlag() {
        return plusFlag;
    }

    public void setPlusFlag(boolean plusFlag) {
        this.plusFlag = plusFlag;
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

    public static class ConfigsBean {
        private String key;
        private boolean itemChange;
        private String defaultMin;
        private String defaultMax;
        private List<OptionsBean> options;
        private int type;
        private double buriedPointName;
        private boolean checked;
        private String name;
        private String defaultX;
        private boolean render;
        private boolean visible;
        private boolean advanced;
        private boolean oneWay;
        private String unit;
        private boolean plusFlag;
        private boolean reverse;
        private String nameLabel;
        private String description;
        private int itemType;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public boolean isItemChange() {
            return itemChange;
        }

        public void setItemChange(boolean itemChange) {
            this.itemChange = itemChange;
        }

        public String getDefaultMin() {
            return defaultMin;
        }

        public void setDefaultMin(String defaultMin) {
            this.defaultMin = defaultMin;
        }

        public String getDefaultMax() {
            return defaultMax;
        }

        public void setDefaultMax(String defaultMax) {
            this.defaultMax = defaultMax;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getBuriedPointName() {
            return buriedPointName;
        }

        public void setBuriedPointName(double buriedPointName) {
            this.buriedPointName = buriedPointName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDefaultX() {
            return defaultX;
        }

        public void setDefaultX(String defaultX) {
            this.defaultX = defaultX;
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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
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

        public String getNameLabel() {
            return nameLabel;
        }

        public void setNameLabel(String nameLabel) {
            this.nameLabel = nameLabel;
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

        public static class OptionsBean {
            private String name;
            private String value;
            private boolean checked;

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
        }
    }
}
