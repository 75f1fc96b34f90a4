package app.classify.viewmodel
