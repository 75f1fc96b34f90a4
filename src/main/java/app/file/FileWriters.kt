package app.file

import Wb.B0_2
import Wb.B_2
import Wb.F_2
import Wb.P_2
import Wb.d0_2
import Wb.g
import dc.d_2
import io.ktor.utils.io.D_2
import io.ktor.utils.io.E_2
import io.ktor.utils.io.M_2
import io.ktor.utils.io.S_2
import io.ktor.utils.io.m
import app.file.b_2
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * Запускает корутину «file-writer» с блоком записи для файла
 * и возвращает канал, из которого она читает данные.
 */
public fun File.createFileWriter(): S_2 {
    P_2.a
    val ioContext = d_2.Y
    val context: CoroutineContext = B_2("file-writer").plus(ioContext)
    val block = b_2(this, null)
    // The same channel is handed to the writer block and returned to the caller, so the caller's
    // writes feed the file-writer coroutine.
    val channel = m()
    val job: B0_2 = F_2.E(d0_2.X, context, null, E_2(block, channel, null), 2)
    job.g(M_2(channel, 1))
    val onClose = D_2(job, null)
    return S_2(channel, onClose)
}
