package de.landavel.safes.kid.application.data.local.converter

class ApplicationTypeConverter {
}
