/*
 * Lists the nine categories a ResourceMeasurement can carry as its resourceType.
 */
package sdk.data.model.webbrowsing

enum class ResourceType {
    HTML, CSS, JAVASCRIPT, IMAGE, FONT, JSON, XML, MEDIA, OTHER
}
