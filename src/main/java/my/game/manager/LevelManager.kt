package my.game.manager

import my.game.App

object LevelManager {
    private const val LEVEL_PREF = "Level pref"
    // The half-solved level (SaveLevel as JSON) that InputManager keeps; empty when there is none.
    const val SAVE_PREF = "Save level pref"

    /**
     * Index of the current task in my.game.data.list, starting at 0.
     */
    val level: Int
        get() = App.pref.get(LEVEL_PREF, 0)

    /**
     * May go past the last task; TaskManager.isFinal then reports the end.
     */
    fun nextLevel() {
        // Clearing the save keeps the next level from restoring the previous one's letters.
        App.pref.put(LEVEL_PREF, level + 1)
        App.pref.put(SAVE_PREF, "")
    }

    /**
     * Back to the first level; coins are kept.
     */
    fun clearCache() {
        App.pref.put(LEVEL_PREF, 0)
        App.pref.put(SAVE_PREF, "")
    }
}
