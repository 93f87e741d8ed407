/*
 * Maps each update source to a URL prefix that the resource id completes.
 */
package me.thew.light.updatechecker;

public enum UpdateCheckSource {
    SPIGOT("https://api.spigotmc.org/legacy/update.php?resource=");

    final String url;

    UpdateCheckSource(String url) {
        this.url = url;
    }
}
