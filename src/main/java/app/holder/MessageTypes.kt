package app.holder

// The message types that the messages of this package name in their field lists.
class Campaign
class FirstWrapperOption
class SecondWrapperOption
class ThirdWrapperOption
class FourthWrapperOption
class FifthWrapperOption
class SixthWrapperOption
class SeventhWrapperOption
class EighthWrapperOption
class NinthWrapperOption
class FirstVariantOption
class SecondVariantOption
class ThirdVariantOption
class FourthVariantOption
class FifthVariantOption
