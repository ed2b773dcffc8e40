/*
 * Row of a screening configuration, tagged by version, the isCN flag and appLanguage, with its
 * conditions linked as SecondEntity rows.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

/**
 * Signal screening configuration of one version and language, with its conditions.
 */
@Entity
public class FirstEntity {
    @Id
    public long id;
    public long version;
    public boolean isCN;
    public String appLanguage;

    public ToMany<SecondEntity> configBeanEntityToOne = new ToMany<>(this, FirstEntity_.configBeanEntityToOne);

    /**
     * Set by FirstEntityCursor on put so the to-many link can load its rows.
     */
    transient BoxStore __boxStore;

    public ToMany<SecondEntity> getConfigBeanEntityToOne() {
        return configBeanEntityToOne;
    }

    public void setAppLanguage(String appLanguage) {
        this.appLanguage = appLanguage;
    }
}
