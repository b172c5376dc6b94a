// Called by the app once a page has loaded: fills in the company's and the app's names.
function setCompany(name) { document.querySelectorAll('.company').forEach(function (e) { e.textContent = name; }); }
function textModify(appName) { document.querySelectorAll('.app').forEach(function (e) { e.textContent = appName; }); }
