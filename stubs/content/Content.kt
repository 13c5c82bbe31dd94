// Stand-in for a keyed content item.
package content

class ContentItem(@JvmField val key: Any?)
