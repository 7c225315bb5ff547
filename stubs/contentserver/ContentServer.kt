// Stand-in for the app's content servers (api.paintapp.example and cdn.paintapp.example), which
// can't be reached here: an OkHttp MockWebServer on loopback whose dispatcher computes each answer
// from the data folder beside this file (contentserver/data on the classpath). It serves the
// endpoints MainApi declares, as HttpResult JSON {data, status}, and the picture files:
// /thumbnail/<art>.png, /finish/<art>.png and /zips/<art>.zip. The app reaches it through its own
// debug_base_url setting (see README).
package contentserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

class ContentServer {
    private val server = MockWebServer().apply { dispatcher = ContentDispatcher() }

    /** Starts on loopback, on the given port or a free one, and returns the base URL. */
    fun start(port: Int = 0): String {
        // A port given explicitly binds with SO_REUSEADDR, so a restart on it is not refused while
        // the sockets of the last run close; a free one is therefore picked here, not by bind.
        server.start(InetAddress.getByName("127.0.0.1"), if (port != 0) port else ServerSocket(0).use { it.localPort })
        return url
    }

    val url: String get() = "http://127.0.0.1:${server.port}/"

    val port: Int get() = server.port

    fun shutdown() = server.shutdown()
}

/** Answers each request from the data folder; nothing is canned. */
class ContentDispatcher : Dispatcher() {
    private val gson = Gson()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return notFound()
        // Picture URLs point back at the host and port the request was sent to.
        val base = "http://" + (request.getHeader("Host") ?: "${url.host}:${url.port}") + "/"
        val path = url.encodedPath.trimStart('/')
        val newSkeleton = url.queryParameter("newSkeleton") == "true"
        val answer: JsonElement? = when {
            path == "api/v1/category" -> category(url)
            path == "api/v1/image" -> imageList(url, base, newSkeleton)
            path == "api/v1/daily" -> daily(url, base, newSkeleton)
            path == "api/v1/daily-challenge" -> challenges(url, base, newSkeleton)
            path == "api/v1/collection" -> collections(base, newSkeleton)
            path.startsWith("api/v1/collection/") -> collection(path.substringAfterLast('/'), base, newSkeleton)
            path == "api/v1/recommend" && request.method == "POST" -> recommend(request.body.readUtf8(), base, newSkeleton)
            path == "api/v1/activity" -> data("activity.json", base)
            path == "api/v1/achievement" -> achievements(base)
            path == "api/v1/iap" -> data("iap.json", base)
            else -> return file(path)
        }
        answer ?: return notFound()
        val result = JsonObject().apply {
            add("data", answer)
            add("status", JsonObject().apply {
                addProperty("code", 0)
                addProperty("message", "success")
            })
        }
        return response("application/json; charset=utf-8").setBody(gson.toJson(result))
    }

    /** includeCollection=false leaves the collections tab out. */
    private fun category(url: HttpUrl): JsonElement {
        val withCollections = url.queryParameter("includeCollection") != "false"
        val list = JsonArray()
        data("categories.json").asJsonArray.forEach {
            if (withCollections || it.asJsonObject["key"].asString != "COLLECTION") list.add(it)
        }
        return JsonObject().apply {
            add("categoryList", list)
            addProperty("cacheString", "")
            addProperty("isShowCacheData", false)
        }
    }

    /** One category's pictures (an empty or absent categoryId: all of them), a page by skip and limit. */
    private fun imageList(url: HttpUrl, base: String, newSkeleton: Boolean): JsonElement {
        val categoryId = url.queryParameter("categoryId") ?: ""
        val key = data("categories.json").asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["id"].asString == categoryId }?.get("key")?.asString
        val images = libraryImages().filter { image ->
            categoryId.isEmpty() || image["categories"].asJsonArray.any { it.asString == key }
        }
        return page(images, url, "imageList") { picture(it, base, 1, newSkeleton) }
    }

    /** One picture a day from the start date to today, for the month asked (year, month; default this month). */
    private fun daily(url: HttpUrl, base: String, newSkeleton: Boolean): JsonElement {
        val settings = data("daily.json").asJsonObject
        val start = LocalDate.parse(settings["start"].asString)
        val arts = settings["dailyArts"].asJsonArray.map { it.asString }
        val today = LocalDate.now()
        val month = YearMonth.of(
            url.queryParameter("year")?.toIntOrNull() ?: today.year,
            url.queryParameter("month")?.toIntOrNull() ?: today.monthValue
        )
        val list = JsonArray()
        var day = maxOf(month.atDay(1), start)
        while (!day.isAfter(month.atEndOfMonth()) && !day.isAfter(today)) {
            val art = arts[(ChronoUnit.DAYS.between(start, day) % arts.size).toInt()]
            list.add(picture(entry("daily-$day", art, day), base, 2, newSkeleton))
            day = day.plusDays(1)
        }
        return JsonObject().apply {
            add("imageList", list)
            addProperty("skip", list.size())
            addProperty("cacheString", "")
            addProperty("isShowCacheData", false)
        }
    }

    /** One challenge picture a month from the start month to this month, newest first, paged. */
    private fun challenges(url: HttpUrl, base: String, newSkeleton: Boolean): JsonElement {
        val settings = data("daily.json").asJsonObject
        val first = YearMonth.from(LocalDate.parse(settings["start"].asString))
        val arts = settings["challengeArts"].asJsonArray.map { it.asString }
        val months = generateSequence(YearMonth.now()) { it.minusMonths(1) }.takeWhile { !it.isBefore(first) }.toList()
        return page(months, url, "challengeList") { month ->
            val art = arts[(ChronoUnit.MONTHS.between(first, month) % arts.size).toInt()]
            picture(entry("challenge-$month", art, month.atDay(1)), base, 2, newSkeleton).apply {
                addProperty("year", month.year)
                addProperty("month", month.monthValue)
            }
        }
    }

    private fun collections(base: String, newSkeleton: Boolean): JsonElement {
        val list = JsonArray()
        data("collections.json").asJsonArray.forEach { item ->
            val collection = item.asJsonObject
            val details = collectionImages(collection, base, newSkeleton)
            list.add(JsonObject().apply {
                addProperty("id", collection["id"].asString)
                addProperty("type", collection["type"].asString)
                addProperty("resource", "${base}finish/${collection["cover"].asString}.png")
                addProperty("cost", collection["cost"].asInt)
                addProperty("name", collection["name"].asString)
                add("images", JsonArray().apply { details.forEach { add(it.asJsonObject["thumbnail"]) } })
                add("details", details)
                addProperty("checkin_unlock", collection["checkin_unlock"].asBoolean)
            })
        }
        return JsonObject().apply {
            add("collectionList", list)
            addProperty("skip", list.size())
        }
    }

    private fun collection(id: String, base: String, newSkeleton: Boolean): JsonElement? {
        val collection = data("collections.json").asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["id"].asString == id } ?: return null
        return JsonObject().apply {
            add("images", collectionImages(collection, base, newSkeleton))
            addProperty("id", id)
            addProperty("type", collection["type"].asString)
            addProperty("cost", collection["cost"].asInt)
            addProperty("name", collection["name"].asString)
            addProperty("resource", "${base}finish/${collection["cover"].asString}.png")
        }
    }

    private fun collectionImages(collection: JsonObject, base: String, newSkeleton: Boolean): JsonArray {
        val images = libraryImages().associateBy { it["id"].asString }
        return JsonArray().apply {
            collection["images"].asJsonArray.forEach { id ->
                images[id.asString]?.let { add(picture(it, base, 1, newSkeleton)) }
            }
        }
    }

    /**
     * Body {imageId, exception, limit}: up to limit library pictures other than imageId and those
     * in exception (the finished ones), those sharing a category with imageId first.
     */
    private fun recommend(body: String, base: String, newSkeleton: Boolean): JsonElement {
        val request = JsonParser.parseString(body).asJsonObject
        val imageId = request["imageId"]?.asString ?: ""
        val excluded = request["exception"]?.asJsonArray?.map { it.asString }?.toSet() ?: emptySet()
        val limit = request["limit"]?.asInt ?: 3
        val images = libraryImages()
        val categories = images.firstOrNull { it["id"].asString == imageId }
            ?.get("categories")?.asJsonArray?.map { it.asString } ?: emptyList()
        val chosen = images.filter { it["id"].asString != imageId && it["id"].asString !in excluded }
            .sortedByDescending { image -> image["categories"].asJsonArray.any { it.asString in categories } }
            .take(limit)
        val list = JsonArray().apply { chosen.forEach { add(picture(it, base, 1, newSkeleton)) } }
        return JsonObject().apply {
            add("imageList", list)
            addProperty("skip", list.size())
            addProperty("cacheString", "")
            addProperty("isShowCacheData", false)
        }
    }

    /** Image rewards carry the picture their image_id names. */
    private fun achievements(base: String): JsonElement {
        val images = libraryImages().associateBy { it["id"].asString }
        val groups = data("achievement.json", base).asJsonArray
        groups.forEach { group ->
            group.asJsonObject["achievements"].asJsonArray.forEach { achievement ->
                achievement.asJsonObject["stages"].asJsonArray.forEach { stage ->
                    stage.asJsonObject["rewards"].asJsonArray.forEach { reward ->
                        val image = reward.asJsonObject["image_id"]?.asString?.let { images[it] }
                        if (image != null) reward.asJsonObject.add("image", picture(image, base, 1, false))
                    }
                }
            }
        }
        return groups
    }

    /** Items from skip on, at most limit of them (default all); skip answers where the next page starts. */
    private fun <T> page(items: List<T>, url: HttpUrl, listName: String, toJson: (T) -> JsonObject): JsonElement {
        val skip = (url.queryParameter("skip")?.toIntOrNull() ?: 0).coerceIn(0, items.size)
        val limit = url.queryParameter("limit")?.toIntOrNull() ?: items.size
        val list = JsonArray()
        items.drop(skip).take(limit).forEach { list.add(toJson(it)) }
        return JsonObject().apply {
            add(listName, list)
            addProperty("skip", skip + list.size())
            addProperty("cacheString", "")
            addProperty("isShowCacheData", false)
        }
    }

    private fun entry(id: String, art: String, date: LocalDate) = JsonObject().apply {
        addProperty("id", id)
        addProperty("art", art)
        addProperty("type", 1)
        add("categories", JsonArray())
        addProperty("date", date.toString())
        addProperty("isNew", date == LocalDate.now())
    }

    /** A LibraryBean: the entry's fields, with its art's file URLs on this server. */
    private fun picture(entry: JsonObject, base: String, module: Int, newSkeleton: Boolean) = JsonObject().apply {
        val art = entry["art"].asString
        addProperty("id", entry["id"].asString)
        addProperty("type", entry["type"].asInt)
        addProperty("thumbnail", "${base}thumbnail/$art.png")
        addProperty("resource", "${base}zips/$art.zip")
        addProperty("finished", "${base}finish/$art.png")
        addProperty("isNew", entry["isNew"].asBoolean)
        addProperty("isToday", entry["date"].asString == LocalDate.now().toString())
        addProperty("date", entry["date"].asString)
        addProperty("images", "")
        addProperty("nickname", "")
        add("categories", entry["categories"].deepCopy())
        addProperty("module", module)
        addProperty("newSkeleton", newSkeleton)
    }

    private fun libraryImages() = data("images.json").asJsonArray.map { it.asJsonObject }

    /** A data file; "{host}/" in it stands for this server's base URL. */
    private fun data(name: String, base: String = ""): JsonElement =
        JsonParser.parseString(String(read(name)!!).replace("{host}/", base))

    /**
     * thumbnail/<art>.png and finish/<art>.png are the art's thumb.png and finished.png; zips/<art>.zip its zip.
     * A file name the app's code names itself (aliases.json) stands for the art it maps to.
     */
    private fun file(path: String): MockResponse {
        val name = path.substringAfter('/').substringBeforeLast('.')
        val art = data("aliases.json").asJsonObject[name]?.asString ?: name
        val bytes = when (path.substringBefore('/')) {
            "thumbnail" -> read("pictures/$art/thumb.png")
            "finish" -> read("pictures/$art/finished.png")
            "zips" -> zip(art)
            else -> null
        } ?: return notFound()
        val type = if (path.endsWith(".zip")) "application/zip" else "image/png"
        return response(type).setBody(Buffer().write(bytes))
    }

    /**
     * The picture zip: map.webp (region map; id = pixel & 0xFFFFFF, white = no region),
     * finished.webp and paint.svg, as InitSourceCoroutine unpacks it into ColorFlow/<id>/. The
     * pictures are PNGs, which BitmapFactory decodes whatever the name says.
     */
    private fun zip(art: String): ByteArray? {
        val parts = listOf("map.png" to "map.webp", "finished.png" to "finished.webp", "paint.svg" to "paint.svg")
            .map { (file, entry) -> entry to (read("pictures/$art/$file") ?: return null) }
        val out = ByteArrayOutputStream()
        ZipOutputStream(out, PASSWORD).use { zip ->
            for ((entry, bytes) in parts) {
                zip.putNextEntry(ZipParameters().apply {
                    fileNameInZip = entry
                    isEncryptFiles = true
                    encryptionMethod = EncryptionMethod.ZIP_STANDARD
                })
                zip.write(bytes)
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    private fun read(name: String): ByteArray? =
        ContentServer::class.java.getResourceAsStream("data/$name")?.use { it.readBytes() }

    /** Connections close after each answer, so none outlives a shutdown and the port can be had again. */
    private fun response(type: String) = MockResponse().setHeader("Content-Type", type).setHeader("Connection", "close")

    private fun notFound() = MockResponse().setResponseCode(404).setHeader("Connection", "close")

    companion object {
        /** The password InitSourceCoroutine unzips the pictures with. */
        private val PASSWORD = "MQXYxOQKqmypoV2R".toCharArray()
    }
}
