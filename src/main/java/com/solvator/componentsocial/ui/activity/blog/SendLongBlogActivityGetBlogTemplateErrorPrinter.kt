/*
 * An RxJava error consumer that prints each throwable's stack trace, exposed through one shared
 * instance.
 */
package com.solvator.componentsocial.ui.activity.blog

import io.reactivex.functions.Consumer

class SendLongBlogActivityGetBlogTemplateErrorPrinter private constructor(): Consumer<Throwable>{

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }

    companion object{
        val ERROR_PRINTER = SendLongBlogActivityGetBlogTemplateErrorPrinter()
    }
}
