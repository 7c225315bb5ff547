/*
 * Describes one picture record that serves three roles. It is a Room table row keyed by id, it is
 * filled from JSON through the Gson names in @SerializedName, and it is passed between Android
 * components as a Parcelable. The parcel constructor must read values in exactly the order
 * writeToParcel writes them, because a Parcel holds only positions and no field names. The
 * no-argument constructor gives an empty record, toMap exposes the properties under string keys,
 * and toString renders them for logs.
 */
package com.welmero.newcolor.db.bean

import android.os.Parcel
import android.os.Parcelable
import android.util.ArrayMap
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.HashMap

@Entity
public data class ImgDetailEntity(
    @SerializedName("id")
    @PrimaryKey
    @ColumnInfo
    var id: String,
    @SerializedName("line_type")
    @ColumnInfo
    var line_type: String,
    @SerializedName("size_type")
    @ColumnInfo
    var size_type: String,
    @SerializedName("color_type")
    @ColumnInfo
    var color_type: String,
    @SerializedName("u_time")
    @ColumnInfo
    var u_time: Long,
    @SerializedName("c_time")
    @ColumnInfo
    var c_time: Long,
    @SerializedName("zipUrl")
    @ColumnInfo
    var zipUrl: String,
    @SerializedName("coloredNumbers")
    @ColumnInfo
    var coloredNumbers: MutableList<Int> = mutableListOf(),
    @SerializedName("progress")
    @ColumnInfo
    var progress: Float = 0f,
    @SerializedName("categories")
    @ColumnInfo
    var categories: List<String>,

    @SerializedName("attachInfo")
    @ColumnInfo
    var attachInfo: ArrayMap<String, String> = ArrayMap(),
    @SerializedName("thumbnail")
    @ColumnInfo
    var thumbnail: String? = null,
    @SerializedName("completeNum")
    @ColumnInfo
    var completeNum: MutableList<Int> = mutableListOf(),
    @SerializedName("bgmusic")
    @ColumnInfo
    var bgMusic: String? = null,
    @SerializedName("title")
    @ColumnInfo
    var title: String? = null,
    @SerializedName("description")
    @ColumnInfo
    var description: String? = null,
    @SerializedName("photo_url")
    @ColumnInfo
    var photo_url: String? = null,
    @SerializedName("compete_url")
    @ColumnInfo
    var compete_url: String? = null,
    @SerializedName("operation_tag")
    @ColumnInfo
    var operation_tag: MutableList<String>? = null,
    @SerializedName("engagement")
    @ColumnInfo
    var engagement: Int,
    @SerializedName("collection_id")
    @ColumnInfo
    var collection_id: String? = null,
    @SerializedName("newSkeleton")
    @ColumnInfo
    var newSkeleton: Int,
    @SerializedName("feeling")
    @ColumnInfo
    var feeling: Int,
) :
    IJsonEntity, Parcelable {
    // Arguments are positional. Adding, removing or reordering a property means updating this
    // call, the parcel constructor, writeToParcel and toMap together. Strings default to empty,
    // times and counters to 0, lists and attachInfo to new empty containers, and optional
    // properties to null.
    constructor() : this(
        "", "", "", "", 0,
        0, "", mutableListOf(), 0f, mutableListOf(), ArrayMap(), null,
        mutableListOf(), null, null, null, null, null, null, 0, null, 0, 0
    )

    // Each read must mirror the write at the same position in writeToParcel. The !! on id, the
    // three type strings, zipUrl and categories holds because those are written from non-null
    // properties. The list casts are unchecked, so their element types depend on what
    // writeToParcel wrote.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readArrayList(Int::class.java.classLoader) as MutableList<Int>,
        parcel.readFloat(),
        parcel.createStringArrayList()!!,
        // the parcel yields a HashMap, so its entries are copied into an ArrayMap
        ArrayMap<String, String>().apply {
            // readHashMap returns an untyped map. The cast to Map<String, String> is not checked
            // at runtime, so a wrong value type would only surface when an entry is later used.
            putAll(parcel.readHashMap(HashMap::class.java.classLoader) as Map<String, String>)
        },
        parcel.readString(),
        parcel.readArrayList(Int::class.java.classLoader) as MutableList<Int>,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
    ) {
    }

    // The keys match the JSON names except "bgMusic", whose JSON name is "bgmusic". mapOf stores
    // references, so the lists and attachInfo in the map are the same objects the entity holds,
    // and later changes to them show through.
    fun toMap(): Map<String, Any?> = mapOf(
        "id" to id,
        "line_type" to line_type,
        "size_type" to size_type,
        "color_type" to color_type,
        "u_time" to u_time,
        "c_time" to c_time,
        "zipUrl" to zipUrl,
        "coloredNumbers" to coloredNumbers,
        "progress" to progress,
        "categories" to categories,
        "attachInfo" to attachInfo,
        "thumbnail" to thumbnail,
        "completeNum" to completeNum,
        "bgMusic" to bgMusic,
        "title" to title,
        "description" to description,
        "photo_url" to photo_url,
        "compete_url" to compete_url,
        "operation_tag" to operation_tag,
        "engagement" to (engagement),
        "collection_id" to collection_id,
        "newSkeleton" to newSkeleton,
        "feeling" to feeling,
    )

    // This replaces the data-class toString and lists the properties except collection_id and
    // feeling. String-typed ids and types are quoted, while nullable strings print bare, so a
    // missing title prints as title=null.
    override fun toString(): String {
        return "ImgDetailEntity(id='$id', line_type='$line_type', size_type='$size_type', color_type='$color_type', " +
                "u_time=$u_time, c_time=$c_time, zipUrl='$zipUrl', coloredNumbers=$coloredNumbers, " +
                "progress=$progress, categories=$categories, attachInfo=$attachInfo, thumbnail=$thumbnail, " +
                "completeNum=$completeNum, bgMusic=$bgMusic, title=$title, description=$description, " +
                "photo_url=$photo_url, compete_url=$compete_url, operation_tag=$operation_tag, " +
                "engagement=$engagement, newSkeleton=$newSkeleton)"
    }

    // 0 marks that the parcel holds no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // writeStringList accepts null. For example, a null operation_tag is written as a length of
    // -1, and createStringArrayList turns that back into null in the parcel constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(line_type)
        parcel.writeString(size_type)
        parcel.writeString(color_type)
        parcel.writeLong(u_time)
        parcel.writeLong(c_time)
        parcel.writeString(zipUrl)
        parcel.writeList(coloredNumbers)
        parcel.writeFloat(progress)
        parcel.writeStringList(categories)
        // An ArrayMap goes out as a generic map, which is why the reader gets a HashMap and copies
        // it back into an ArrayMap.
        parcel.writeMap(attachInfo as Map<*, *>?)
        parcel.writeString(thumbnail)
        parcel.writeList(completeNum)
        parcel.writeString(bgMusic)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(photo_url)
        parcel.writeString(compete_url)
        parcel.writeStringList(operation_tag)
        parcel.writeInt(engagement)
        parcel.writeString(collection_id)
        parcel.writeInt(newSkeleton)
        parcel.writeInt(feeling)
    }

    // The Parcelable framework locates this object by the name CREATOR. Naming the companion
    // CREATOR exposes it as the static field the framework expects.
    companion object CREATOR : Parcelable.Creator<ImgDetailEntity> {
        override fun createFromParcel(parcel: Parcel): ImgDetailEntity {
            return ImgDetailEntity(parcel)
        }

        /**
         * The framework fills this array with entities after it is allocated, so every slot starts
         * as null.
         */
        override fun newArray(size: Int): Array<ImgDetailEntity?> {
            return arrayOfNulls(size)
        }
    }
}
