/*
 * Lists every Language entry as a button; tapping one passes that language to changeLocal and
 * closes the screen. LanguageAdapter inflates an item_language row for each entry. It binds the
 * entry's title and a click handler that reports the choice back through the setLocal lambda
 * supplied in onCreate.
 */
package my.game.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import my.game.R
import my.game.databinding.ActivityLocalBinding
import my.game.enums.Language
import org.jetbrains.anko.sdk27.coroutines.onClick

class LocalActivity : ParentActivity() {

    private lateinit var binding: ActivityLocalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityLocalBinding.inflate(layoutInflater);
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // changeLocal receives the picked language before finish closes the screen.
        binding.recyclerView.adapter = LanguageAdapter(Language.entries) { local ->
            changeLocal(local)
            finish()
        }
    }

    inner class LanguageAdapter(
        val list: List<Language>,
        val setLocal: (Language) -> Unit
    )
        : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // while leaving attachment to the RecyclerView.
            val view = LayoutInflater.from(this@LocalActivity).inflate(R.layout.item_language, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(list[position])

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val button = itemView.findViewById<Button>(R.id.button)

            fun bind(language: Language) {

                button.text = language.title
                // The listener is set again on every bind, so a recycled holder always reports the
                // language it currently shows.
                button.onClick { setLocal(language) }
            }
        }
    }
}
