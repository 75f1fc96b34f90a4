package app.pointer

/** The passes a pointer event goes through: down the tree (Initial), up (Main), down again (Final). */
enum class PointerEventPass {
    Initial,
    Main,
    Final,
}
