// Shared by the chapter pages. Bridges: Android (PrefsBridge), AndroidInterface (SpeechBridge).
var chapter = location.pathname.split('/').pop();

function applySavedTheme(theme) {
  document.body.className = theme === 'dark' ? 'dark' : 'light';
}

function toggleTheme() {
  var theme = document.body.className === 'dark' ? 'light' : 'dark';
  applySavedTheme(theme);
  if (window.Android) Android.saveTheme(theme);
}

function readAloud() {
  if (window.AndroidInterface) AndroidInterface.speakText(document.getElementById('text').innerText);
}

function stopReading() {
  if (window.AndroidInterface) AndroidInterface.stopSpeech();
}

var scrollTimer;
window.addEventListener('scroll', function () {
  clearTimeout(scrollTimer);
  scrollTimer = setTimeout(function () {
    if (window.Android) Android.saveScrollPosition(chapter, Math.round(window.scrollY));
  }, 300);
});
