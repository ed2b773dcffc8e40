/*
 * Deserializes a FeedBurryModel subtype chosen at run time: deserialize reads the JSON's "clazz"
 * string, loadClass resolves it to a class, and the Gson context then parses the same element as
 * that class.
 */
package com.solvator.componentsocial.type

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Desc 启用类型解析适配器
 */
class FeedTypeAdapter<T : FeedBurryModel> : JsonDeserializer<T> {
    private fun loadClass(clazz: String): Class<T> {
        val loaded = try {
            Class.forName(clazz, false, FeedTypeAdapter::class.java.classLoader)
        } catch (ex: ClassNotFoundException) {
            throw JsonParseException(ex.message)
        }
        // Any class outside the FeedBurryModel hierarchy is rejected before the unchecked cast
        // below, with the same JsonParseException used for a class that cannot be found.
        if (!FeedBurryModel::class.java.isAssignableFrom(loaded)) {
            throw JsonParseException("$clazz is not a feed model")
        }
        return loaded as Class<T>
    }

    override fun deserialize(jsonElement: JsonElement?, type: Type?, ctx: JsonDeserializationContext?): T {
        val jsonObject = jsonElement!!.asJsonObject
        val clazz = jsonObject.get("clazz").asString
        return ctx!!.deserialize(jsonElement, loadClass(clazz))
    }

}
