/*
 * Picks the locale the app runs in and applies it to contexts and to the application resources.
 * init must run once before anything calls getInstance, which otherwise throws. attachBaseContext
 * then wraps each base context so that its resources use languageLocale, which is fixed to
 * simplified Chinese. A separate language type is stored in SPUtils under SAVE_LANGUAGE and drives
 * currentLanguageType and the isSimpleChinese, isTW and isEnglish checks; when no valid type is
 * stored, they fall back to a type derived from the device locale, with a channel-dependent
 * default for unmatched language-country pairs.
 */
package com.solvator.basiclib.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.appcompat.view.ContextThemeWrapper
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.config.Config
import java.util.Locale

/**
 * 修改app内的语言切换功能，
 */
class MultiLanguageUtil private constructor() {

    companion object {
        /**
         * Set only by init, and null until then.
         */
        private var instance: MultiLanguageUtil? = null

        const val SAVE_LANGUAGE = "follow me language"

        const val LANGUAGE_CHINESE_SIMPLIFIED = 0

        const val LANGUAGE_CHINESE_TRADITIONAL = 1

        const val LANGUAGE_EN = 2

        /**
         * Throws instead of creating the instance lazily, so every path into the locale code,
         * attachBaseContext included, needs init to have run first.
         */
        fun getInstance(): MultiLanguageUtil {
            return instance ?: throw IllegalStateException("You must be init MultiLanguageUtil first")
        }

        /**
         * Double-checked creation: the outer check skips locking once the instance exists, and the
         * inner check stops two racing callers from both constructing it. Repeat calls do nothing.
         */
        fun init() {
            if (instance == null) {
                synchronized(MultiLanguageUtil::class.java) {
                    if (instance == null) {
                        instance = MultiLanguageUtil()
                    }
                }
            }
        }

        /**
         * Sets languageLocale on the configuration read from the given context and returns a new
         * context built from that configuration, not the context that was passed in.
         */
        @TargetApi(Build.VERSION_CODES.N)
        private fun createConfigurationResources(context: Context): Context {
            val resources = context.resources
            val configuration = resources.configuration

            configuration.setLocale(getInstance().languageLocale)

            return context.createConfigurationContext(configuration)
        }

        fun attachBaseContext(context: Context): Context {
            // On Android N and later, the locale goes into a new configuration context. Earlier
            // versions instead rewrite the application resources' configuration and keep the given
            // context.
            val finalContext: Context = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                createConfigurationResources(context)
            } else {
                getInstance().setConfiguration()
                context
            }

            val resources = finalContext.resources
            val configuration = resources.configuration

            // The configuration is captured here, before wrapping. Every later
            // applyOverrideConfiguration call therefore copies in finalContext's locale settings
            // in place of whatever was passed.
            return object : ContextThemeWrapper(finalContext, R.style.Theme_AppCompat_Empty) {
                override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
                    // 用语言配置覆盖传入的覆写配置
                    overrideConfiguration.setTo(configuration)
                    super.applyOverrideConfiguration(overrideConfiguration)
                }
            }
        }
    }

    private val languageLocale: Locale
        get() = Locale.SIMPLIFIED_CHINESE

    private val systemLanguageLocale: Locale
        get() {
            // Example: a device set to French in France gives "fr-FR", which matches no branch. It
            // yields English only when flavorMarket equals Config.channelName and simplified
            // Chinese otherwise. Hong Kong Chinese, "zh-HK", takes the same fallback.
            return when (getSystemLanguage(sysLocale)) {
                "zh-TW" -> Locale.TRADITIONAL_CHINESE
                "zh-CN" -> Locale.SIMPLIFIED_CHINESE
                "en-US" -> Locale.ENGLISH
                else -> if (FollowMeApp.instance.flavorMarket == Config.channelName) {
                    Locale.ENGLISH
                } else {
                    Locale.SIMPLIFIED_CHINESE
                }
            }
        }

    private val systemLanguageString: String
        get() {
            // Same mapping and fallback as systemLanguageLocale, but it returns the tag string.
            return when (getSystemLanguage(sysLocale)) {
                "zh-CN" -> "zh-CN"
                "zh-TW" -> "zh-TW"
                "en-US" -> "en-US"
                else -> if (FollowMeApp.instance.flavorMarket == Config.channelName) {
                    "en-US"
                } else {
                    "zh-CN"
                }
            }
        }

    /** 仅仅获取语言 zh,en等 */
    val systemLanguageOnly: String
        get() {
            return sysLocale.language
        }

    /**
     * Stored values 0, 1 and 2 are returned unchanged. Any other stored value, including the
     * default when the key is absent, falls back to the device-derived systemLanguageType.
     */
    val currentLanguageType: Int
        get() {
            return when (SPUtils.getInstance().getInt(SAVE_LANGUAGE)) {
                LANGUAGE_CHINESE_SIMPLIFIED -> LANGUAGE_CHINESE_SIMPLIFIED
                LANGUAGE_CHINESE_TRADITIONAL -> LANGUAGE_CHINESE_TRADITIONAL
                LANGUAGE_EN -> LANGUAGE_EN
                else -> systemLanguageType
            }
        }

    val currentLanguage: String
        get() {
            // Returns this fixed tag whatever the stored type or device locale is;
            // simpleCurrentLanguage below does the same with "cn".
            return "zh-CN"
        }

    val simpleCurrentLanguage: String
        get() {
            return "cn"
        }

    val isSimpleChinese: Boolean
        get() {
            return currentLanguageType == LANGUAGE_CHINESE_SIMPLIFIED//0
        }

    val isTW: Boolean
        get() {
            return currentLanguageType == LANGUAGE_CHINESE_TRADITIONAL//1
        }

    val isEnglish: Boolean
        get() {
            return currentLanguageType == LANGUAGE_EN // 2

        }

    //地区,确定地区为"CN"
    val isChineseSimplified: Boolean
        get() = if (sysLocale.language == "zh") {
            // Reads the device locale, not the stored preference: "zh-CN" gives true, while
            // "zh-TW" and "en-US" give false.
            sysLocale.country == "CN"
        } else {
            false
        }

    private val systemLanguageType: Int
        get() {
            // Mirrors systemLanguageLocale and systemLanguageString, so all three must be changed
            // together to keep giving matching answers.
            return when (getSystemLanguage(sysLocale)) {
                "zh-CN" -> LANGUAGE_CHINESE_SIMPLIFIED
                "zh-TW" -> LANGUAGE_CHINESE_TRADITIONAL
                "en-US" -> LANGUAGE_EN
                else -> if (FollowMeApp.instance.flavorMarket == Config.channelName) {
                    LANGUAGE_EN
                } else {
                    LANGUAGE_CHINESE_SIMPLIFIED
                }
            }
        }

    val sysLocale: Locale
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
             // From Android N, the first entry of the system-wide locale list is used; it reflects
             // the device setting, not any locale this class applied to app resources. Earlier
             // versions use the JVM default locale.
             Resources.getSystem().configuration.locales.get(0)
        } else {
            Locale.getDefault()
        }

    private fun getSystemLanguage(locale: Locale): String {
        // Joins language and country with a hyphen. A locale without a country, such as plain
        // "zh", gives "zh-" and so drops into the fallback branches.
        return locale.language + "-" + locale.country
    }

    fun getSystemLanguage(): String {
        return sysLocale.language + "-" + sysLocale.country
    }

    fun updateLanguage(languageType: Int) {
        // The type is saved first so that currentLanguageType reflects it at once.
        // setConfiguration then reapplies languageLocale, which does not depend on the stored
        // type.
        SPUtils.getInstance().put(SAVE_LANGUAGE, languageType)

        getInstance().setConfiguration()
    }

    private fun setConfiguration() {
        val local = languageLocale

        val resources = FollowMeApp.instance.application.applicationContext.resources
        val configuration = resources.configuration

        // Before JELLY_BEAN_MR1 there is no setLocale, so the public locale field is assigned
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(local)
        } else {
            configuration.locale = local
        }
        // Changes the shared application resources in place, so later lookups through the
        // application context use the new locale.
        FollowMeApp.instance.application.applicationContext.resources.updateConfiguration(configuration,
            FollowMeApp.instance.application.applicationContext.resources.displayMetrics)
    }
}
