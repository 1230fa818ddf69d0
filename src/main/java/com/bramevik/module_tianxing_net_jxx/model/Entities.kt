package com.bramevik.module_tianxing_net_jxx.model

// The results of the other TianAPI endpoints: the code reads none of their fields, it only passes them on.

class SongPoemsEntity

class FamilyNameEntity

class ChineseMedicineEntity

class CarNumberEntity

class PackegeInsertEntity

class TrafficControlNewEntity

class ViolationCodeEntity

class SolarTermDetailEntity

class IdiomAllusionEntity

class DreamInfoData

class OneResult

class PopularCopyWritingEntity

class FamousQuotesResult

class CulturalProverbEntity

class ClassicLinesEntity

class GodReplyResult

class ExtensionSearchResult

class DuiLianResult

class PetNewsDto

class PetsDto

class TermSearchResult

class RegionalDto

class TongueTwisterContentEntity

class StarEntity
