package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {
    private val gson: Gson by lazy { GsonBuilder().create() }

    fun gson(): Gson = gson
}
