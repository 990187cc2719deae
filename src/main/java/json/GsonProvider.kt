package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import java.time.ZonedDateTime

object GsonProvider {
    // Dates (e.g. EndOfLifeMessage.endDate) are ISO-8601 text with an offset or zone.
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(ZonedDateTime::class.java, JsonDeserializer { json, _, _ -> ZonedDateTime.parse(json.asString) })
            .create()
    }

    fun gson(): Gson = gson
}
