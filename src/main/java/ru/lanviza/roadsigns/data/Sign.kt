/*
 * Holds one road sign parsed by Gson from JSON. The quiz and detail fragments turn its dotted sign
 * code and images count into drawable resource names.
 */
package ru.lanviza.roadsigns.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Sign(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("group") val group: Int?,
    @Expose @SerializedName("sign") val sign: String,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("description") val description: String?,
    @Expose @SerializedName("images_count") val imagesCount: Int,
    @Expose @SerializedName("weight") val weight: Int
)
