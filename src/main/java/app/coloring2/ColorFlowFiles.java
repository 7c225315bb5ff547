/*
 * Maps project uids and shared names to files under a ColorFlow folder, resolved through
 * ExternalDirs.resolveDir with the App instance. Per-project files sit in a folder named by the
 * uid, while skin, topic and video paths are shared across projects. The methods differ in whether
 * they pass true or false as the last argument of resolveDir.
 */
package app.coloring2;

import com.welmero.newcolor.App;

import java.io.File;

import storage.ExternalDirs;

public final class ColorFlowFiles {

    public static File thumbFile(String uid) {
        // The uid is joined directly to thumb with no separator, so uid abc gives abcthumb.
        return new File(projectDir(uid), uid + "thumb");
    }

    public static File projectDir(String uid) {
        return ExternalDirs.resolveDir(App.instance, "ColorFlow" + File.separator + uid, false);
    }

    public static File ensureProjectDir(String uid) {
        return ExternalDirs.resolveDir(App.instance, "ColorFlow" + File.separator + uid, true);
    }

    public static File finishedFile(String uid) {
        return ExternalDirs.resolveDir(App.instance, "ColorFlow" + File.separator + uid + File.separator + "finished.webp", false);
    }

    public static File mapFile(String uid) {
        return ExternalDirs.resolveDir(App.instance, "ColorFlow" + File.separator + uid + File.separator + "map.webp", false);
    }

    public static File paintFile(String uid) {
        return ExternalDirs.resolveDir(App.instance, "ColorFlow" + File.separator + uid + File.separator + "paint.svg", false);
    }

    public static File partFile(String uid, String part) {
        // Unlike thumbFile, this resolves the project folder with the true flag, so uid abc and
        // part x give abc_x.
        return new File(ensureProjectDir(uid), uid + "_" + part);
    }

    public static File skinDir() {
        return ExternalDirs.resolveDir(App.instance, "ColorFlow" + File.separator + "skin", true);
    }

    public static File topicDir(String topic) {
        return ExternalDirs.resolveDir(App.instance, "ColorFlow" + File.separator + "topic" + File.separator + topic, true);
    }

    public static File videoFile(String uid) {
        return new File(ExternalDirs.resolveDir(App.instance, "ColorFlow" + File.separator + "video", true), uid + "_video.mp4");
    }
}
