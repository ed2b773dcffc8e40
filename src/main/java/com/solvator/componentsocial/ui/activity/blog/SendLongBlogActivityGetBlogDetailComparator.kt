/*
 * Orders label beans so those with isOaAdd set sort after those without. Two labels with the same
 * flag compare as 0, so a stable sort keeps their original order.
 */
package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial

class SendLongBlogActivityGetBlogDetailComparator private constructor():Comparator<MicroBlogModelSocial.LabelsBean>{

    override fun compare(o1: MicroBlogModelSocial.LabelsBean, o2: MicroBlogModelSocial.LabelsBean): Int {
        if (o1.isOaAdd) {
            if (!o2.isOaAdd) {
                return 1
            }
        }
        if (!o1.isOaAdd) {
            if (o2.isOaAdd) {
                return -1
            }
        }
        return 0;
    }
    companion object{
        /**
         * Shared instance, since the constructor is private.
         */
        val OA_ADD_LAST_COMPARATOR = SendLongBlogActivityGetBlogDetailComparator()
    }
}
