// Stand-in for a string-joining helper the app's data-binding mapper calls under this short name
// (not in appcompat here): it puts a message and a value together.
package androidx.appcompat.widget;

public class a_2 {
    public static String b(String text, Object value) {
        return text + value;
    }
}
