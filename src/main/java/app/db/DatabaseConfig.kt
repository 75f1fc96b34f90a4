package app.db

import android.content.Context
import sqlite.OpenHelperCallback

/**
 * 数据库配置类
 */
class DatabaseConfig(
  val context: Context,                    // 上下文
  val name: String?,                        // 数据库名称
  val callback: OpenHelperCallback,         // 回调
  val writeAheadLogging: Boolean,
  val foreignKeys: Boolean
)
