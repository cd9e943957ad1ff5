package kotlin.l

public open class o() : n() {
}
