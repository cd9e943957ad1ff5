/*
 * Holds one sign group parsed by Gson from JSON: its id, nullable title and weight.
 */
package ru.lanviza.roadsigns.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Group(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("weight") val weight: Int
)
