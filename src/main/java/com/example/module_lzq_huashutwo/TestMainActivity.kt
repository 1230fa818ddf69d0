/*
 * Shows one randomly chosen record read from the data.json text that FileUtil returns. onCreate
 * inflates the view binding, parses the JSON, picks a random element of its "data" array and
 * writes three of that element's string fields into text views. The back button closes the
 * activity.
 */
package com.example.module_lzq_huashutwo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.module_lzq_huashutwo.databinding.ActivityYunBinding
import java.util.Random
import org.json.JSONException
import org.json.JSONObject

class TestMainActivity : AppCompatActivity() {
    // 初始化viewbinding
    private lateinit var binding: ActivityYunBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewbinding
        binding = ActivityYunBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val json = FileUtil.getFileText(this@TestMainActivity,"data.json","UTF-8")
        try {
            val root= JSONObject(json)

            //获取json
            val jsarray= root.getJSONArray("data")
            // nextInt(length) gives an index from 0 to length-1. If the array is empty, nextInt
            // throws IllegalArgumentException, and this catch does not handle that exception.
            val record = jsarray.getJSONObject(Random().nextInt(jsarray.length()))
            binding.tvZhishu.text=record.getString("zhishu")
            binding.tvDuanyu.text=record.getString("shortmsg")
            binding.tvPing.text=record.getString("logmsg")

        }catch (e: JSONException){
            e.printStackTrace()
        }


        // 返回
        binding.ivBack.setOnClickListener {
            finish()
        }

    }
}
