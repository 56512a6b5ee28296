package my.game.enums

/**
 * The game's languages: title is shown on the language screen, code makes the Locale.
 */
enum class Language(val title: String, val code: String) {
    /**
     * code is the stored preference value and the tag for Locale.forLanguageTag.
     */
    Ru("Русский", "ru"),
    Fr("Français", "fr"),
    Es("Español", "es"),
    De("Deutsch", "de"),
    En("English", "en"),
}
